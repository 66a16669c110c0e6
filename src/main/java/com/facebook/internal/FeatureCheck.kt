package com.facebook.internal

/** A pending feature check of the copied SDK code: the feature and who hears the answer (callback). */
class FeatureCheck(@JvmField val callback: FeatureManager.Callback, @JvmField val feature: FeatureManager.Feature)

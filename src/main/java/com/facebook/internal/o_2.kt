package com.facebook.internal

/** A pending feature check of the copied SDK code: the feature (b) and who hears the answer (a). */
class o_2(@JvmField val a: FeatureManager.Callback, @JvmField val b: FeatureManager.Feature)

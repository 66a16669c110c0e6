package com.facebook.appevents

/** Why the copied SDK code flushes its queued app events. */
class m_2(@JvmField val reason: FlushReason)

package com.sp.shuftipro_sdk.views.fragment

/** Loads sound 0 into the fragment's sound player. */
class SoundPoolLoadTask(private val fragment: AutoCaptureFragment) { operator fun invoke() { fragment.shutterSound.load(0) } }

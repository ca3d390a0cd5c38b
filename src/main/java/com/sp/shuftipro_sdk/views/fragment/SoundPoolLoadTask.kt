package com.sp.shuftipro_sdk.views.fragment

/** Loads sound 0 into the fragment's sound player. */
class SoundPoolLoadTask(private val f: AutoCaptureFragment) { operator fun invoke() { f.shutterSound.load(0) } }

package com.sp.shuftipro_sdk

import com.sp.shuftipro_sdk.repository.IShuftiRepositoryImp

/** Hands every caller the same repository. */
object DependencyProvider {
    private val repository by lazy { IShuftiRepositoryImp() }

    fun provideRepository(): IShuftiRepositoryImp = repository
}

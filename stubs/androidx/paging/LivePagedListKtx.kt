/*
 * Stand-in for androidx.paging:paging-runtime-ktx 2.x (not served by Maven Central): the
 * toLiveData extension over paging-runtime's LivePagedListBuilder.
 */
@file:JvmName("LivePagedListKt")

package androidx.paging

import androidx.lifecycle.LiveData

fun <Key : Any, Value : Any> DataSource.Factory<Key, Value>.toLiveData(pageSize: Int): LiveData<PagedList<Value>> =
    LivePagedListBuilder(this, pageSize).build()

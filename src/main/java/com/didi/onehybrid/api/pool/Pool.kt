/*
 * Generic pool contract: acquire may yield null, and release returns a Boolean outcome.
 */
package com.didi.onehybrid.api.pool

interface Pool<T> {
    /**
     * 获取一个缓存对象
     */
    fun acquire(): T?
    /**
     * 归还一个对象
     */
    fun release(instance: T): Boolean
    /**
     * 缓存池目前的尺寸
     */
    fun size(): Int
    /**
     * 销毁缓存对象
     */
    fun destroy(count: Int)
}

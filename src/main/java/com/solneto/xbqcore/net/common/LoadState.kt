/*
 * Tags a loading, success or failure stage with a message that defaults to empty.
 */
package com.solneto.xbqcore.net.common

sealed class LoadState private constructor(val msg: String) {
    class Loading(msg: String = "") : LoadState(msg)
    class Succeed(msg: String = "") : LoadState(msg)
    class Fail(msg: String = "") : LoadState(msg)
}

/*
 * Plain pair of an action string and a target string.
 */
package com.lorvinix.lorvinix.model.domain

data class BaiduPushCustomData(
    val action: String,
    val target: String
)

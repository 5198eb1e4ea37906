/*
 * Holds one callback action as a mutable data class; every property has a default, so it can be
 * built with no arguments.
 */
package com.melnofen.android.bbfileview.data

data class CallbackInAction(var type: String = "", var title: String = "", var shouldShowBottomBar: Boolean = false, var menuItems: List<CallbackPermissionMenuItem> = listOf(), var correlationId: String? = null, var isLanding: Boolean = false, var courseId: String? = null, var courseName: String? = null, var isOrganization: Boolean = false, var roleMembershipType: String? = null, var ultraStatus: String? = null)

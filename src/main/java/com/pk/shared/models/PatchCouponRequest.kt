/*
 * Carries one immutable flag, is_clipped, set only through the constructor.
 */
package com.pk.shared.models

class PatchCouponRequest(val is_clipped: Boolean)

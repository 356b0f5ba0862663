/*
 * Account kinds that getType chooses from, by the overview's pay type.
 */
package com.pk.shared.models.account

enum class KRPlusAccountType {
    CREDIT,
    DEBIT,
    UNKNOWN
}

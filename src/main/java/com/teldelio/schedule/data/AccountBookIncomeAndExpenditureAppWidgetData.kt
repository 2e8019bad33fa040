/*
 * A serializable snapshot of one account book for a widget: a result code, the book name, month
 * and day figures, and the newest bill.
 */
package com.teldelio.schedule.data

import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default, so under default kotlinx Json settings each key
 * must appear in the input, though it may hold null. Amounts are kept as strings, so this class
 * does no arithmetic or formatting.
 */
@Serializable
data class AccountBookIncomeAndExpenditureAppWidgetData(val code: Int?,
                                                        val bookName: String?,
                                                        val monthStatExpenditureDesc: String?,
                                                        val monthStatIncomeDesc: String?,
                                                        val monthStatLeftDesc: String?,
                                                        val dayStatExpenditureDesc: String?,
                                                        val dayStatIncomeDesc: String?,
                                                        val dayStatLeftDesc: String?,
                                                        val latestBillCategoryName: String?,
                                                        val latestBillTypeDesc: String?,
                                                        val latestBillAmountDesc: String?,
                                                        val latestBillIsExpenditure: Boolean?,
                                                        val latestBillComment: String?)

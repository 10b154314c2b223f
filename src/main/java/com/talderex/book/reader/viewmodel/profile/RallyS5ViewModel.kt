/*
 * Passes the ColumnRally unchanged to BaseRallyViewModel and adds no behaviour.
 */
package com.talderex.book.reader.viewmodel.profile

import com.talderex.book.reader.entity.ColumnRally

class RallyS5ViewModel(data: ColumnRally) : BaseRallyViewModel(data)

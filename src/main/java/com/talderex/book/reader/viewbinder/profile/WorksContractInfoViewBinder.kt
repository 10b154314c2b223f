/*
 * Shows a work's contract status as a single line of text in a multitype RecyclerView list. Each
 * ProfileContractEntity is turned into a label by WorksV1.getContractText, based on its signed and
 * priced flags.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.profile.ProfileContractEntity
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class WorksContractInfoViewBinder : ItemViewBinder<ProfileContractEntity, WorksContractInfoViewBinder.WorksContractViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksContractViewHolder {
        val view = inflater.inflate(R.layout.view_work_profile_contract, parent, false)
        return WorksContractViewHolder(view)
    }

    override fun onBindViewHolder(holder: WorksContractViewHolder, item: ProfileContractEntity) {
        holder.bindWorksPriceData(item)
    }

    /**
     * Opts out of dividers through Dividerable, returning false.
     */
    inner class WorksContractViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Dividerable {

        override fun shouldAddDivider(): Boolean {
            return false
        }

        fun bindWorksPriceData(t: ProfileContractEntity) {
            // The inflated layout's root must be a TextView itself, or this cast throws when the
            // row binds.
            with(itemView as TextView) {
                text = WorksV1.getContractText(t.signed, t.priced)
            }

        }
    }


}

/*
 * Data-binding adapters that fill a fandom poster's containers from lists. Tags become styled
 * TextViews in a FlexboxLayout, and top works and bowl masters each get an inflated item layout
 * bound to one entry. A null list adds nothing. Children already in a container are kept, so every
 * call appends to them. JvmName sets the generated Java class name to FandomPosterSnapShotViewKt
 * instead of the default FandomPosterSnapShotViewKtKt.
 */
@file:JvmName("FandomPosterSnapShotViewKt")

package com.talderex.book.reader.view

import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.BindingAdapter

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ItemLayoutFandomPostBowlMasterBinding
import com.talderex.book.reader.databinding.ItemLayoutFandomPostTopWorksBinding
import com.talderex.book.reader.entity.Fandom
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.util.Res
import com.google.android.flexbox.FlexboxLayout

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding

@BindingAdapter("tags")
fun bindTags(container: FlexboxLayout, topTags: List<String>?){
    topTags?.forEach{
        TextView(container.context).apply {
            // Each tag is sized to its own text, so the FlexboxLayout can wrap tags of different
            // widths.
            params {
                widthWrapContent()
                heightWrapContent()
            }
            this.text = it
            horizontalPadding = 10.dp
            verticalPadding = 4.dp
            textColor = Res.getColor(R.color.tmp_fanfiction_yellow_FFE8BB)
            // setTextSize(float) takes sp, so this is 13sp.
            textSize = 13f
            backgroundDrawable = Res.getDrawable(R.drawable.bg_fandom_tag)
        }.also {
            container.addView(it)
        }
    }
}

@BindingAdapter("top_works")
fun bindTopWorks(container: LinearLayoutCompat, topWorks : List<Fandom.EventSummary.TopWork>?){
    topWorks?.forEach {
        // attachToParent is true, so inflate adds each item to container itself and no addView
        // call is needed; items appear in list order.
        ItemLayoutFandomPostTopWorksBinding.inflate(
            LayoutInflater.from(container.context), container, true
        ).apply {
            entity = it
        }
    }
}

@BindingAdapter("bowl_masters")
fun bindBowlMasters(container: LinearLayoutCompat, bowlMaster : List<Fandom.EventSummary.BowlMaster>?){
    bowlMaster?.forEach {
        ItemLayoutFandomPostBowlMasterBinding.inflate(
            LayoutInflater.from(container.context), container, true
        ).apply {
            entity = it
        }
    }
}

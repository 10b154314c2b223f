package com.talderex.book.reader.libs

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * `val title: TextView by bindView(R.id.title)`: the view with the id, looked up on first read and
 * kept. A missing view throws IllegalStateException naming the property.
 */
fun <V : View> View.bindView(id: Int): ReadOnlyProperty<Any?, V> {
    // The view is this one, whatever object holds the property (a view holder binds its item view).
    val view = this
    return required<Any?, V>(id) { view.findViewById(it) }
}

fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> = required(id) { findViewById(it) }

fun <V : View> Dialog.bindView(id: Int): ReadOnlyProperty<Dialog, V> = required(id) { findViewById(it) }

fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> = object : ReadOnlyProperty<Fragment, V> {
    // Kept per fragment view, so a view created again is looked up again.
    private var root: View? = null
    private var view: V? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): V {
        val current = thisRef.requireView()
        if (root !== current) {
            view = current.findViewById<V>(id) ?: viewNotFound(id, property)
            root = current
        }
        return view!!
    }
}

fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    required(id) { itemView.findViewById(it) }

fun <V : View> android.support.v7.widget.RecyclerView.ViewHolder.bindView(id: Int):
        ReadOnlyProperty<android.support.v7.widget.RecyclerView.ViewHolder, V> = required(id) { itemView.findViewById(it) }

@Suppress("UNCHECKED_CAST")
private fun <T, V : View> required(id: Int, finder: T.(Int) -> View?) =
    Lazy { t: T, desc -> t.finder(id) as V? ?: viewNotFound(id, desc) }

private fun viewNotFound(id: Int, desc: KProperty<*>): Nothing =
    throw IllegalStateException("View ID $id for '${desc.name}' not found.")

private class Lazy<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    private object EMPTY

    private var value: Any? = EMPTY

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value == EMPTY) {
            value = initializer(thisRef, property)
        }
        return value as V
    }
}

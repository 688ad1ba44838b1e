/*
 * Backs a spinner of relationship labels in which the "Other" entry is a text field the user can
 * type into. getView returns one cached field for that entry and stock rows for the rest. The
 * field's watcher keeps otherText equal to whatever is typed.
 */
package com.mirenix.driver.ui.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import com.mirenix.driver.R

class RelationshipOfSigneeArrayAdapter(
    context: Context,
    resource: Int = android.R.layout.simple_spinner_dropdown_item,
    val items: List<String>
) : ArrayAdapter<String>(context, resource, items) {
    /**
     * Built once and then returned for every "Other" position, whatever convertView is passed in.
     */
    var otherView: View? = null
    var otherText: String? = null
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        // The match is the exact string "Other". Any recycled stock row passed in as convertView
        // is not used for the field.
        if (getItem(position) == "Other") {
            view = otherView ?: createViewFromResource(LayoutInflater.from(context), position, parent)
        } else {
            view = super.getView(position, convertView, parent)
        }
        return view
    }

    // Builds the editable "Other" row and caches it for later calls
    private fun createViewFromResource(inflater: LayoutInflater, position: Int, parent: ViewGroup): View {
        val view: View = inflater.inflate(R.layout.relationship_spinner_edit_text, parent, false)
        val text: EditText
        try {
            // The inflated layout's root must itself be an EditText, or building the row fails
            // with IllegalStateException.
            text = view as EditText
        } catch (e: ClassCastException) {
            throw IllegalStateException("ArrayAdapter requires the resource ID to be a EditText", e)
        }
        text.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The watcher is attached before setText below, so otherText starts out as the
                // item label.
                otherText = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })
        val item = getItem(position)
        if (item is CharSequence) {
            text.setText(item)
        } else {
            text.setText(item?.toString())
        }
        otherView = view
        return view
    }

    /**
     * Returns the list label at that index, not the typed otherText, and fails for an index
     * outside items.
     */
    public fun textOfSelected(relationshipSelected: Int): String {
        return items[relationshipSelected]
    }
}

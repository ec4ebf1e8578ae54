/*
 * Builds a Dialog on the dialog_awesome layout and shows it straight away. The extension functions
 * then fill in an already visible dialog. Each one returns the same Dialog, so calls chain, as in
 * build(activity).title(...).body(...).onPositive(...). Buttons appear only when onPositive or
 * onNegative configures them, and tapping either one runs its callback and then closes the dialog.
 */
package com.lordaza.vendor.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.lordaza.vendor.R

/**
 * A small alert of its own layout: icon, title, body and up to two buttons, set through the
 * extension functions below on the dialog that build returns.
 */
class AwesomeDialog {
    /**
     * CENTER is the only position there is to pass to position.
     */
    enum class POSITIONS { CENTER }

    companion object {
        fun build(activity: Activity): Dialog {
            val dialog = Dialog(activity)
            // The no-title feature must be requested before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_awesome)
            // The dialog is already showing when build returns, so callers fill in its texts
            // afterwards.
            dialog.show()
            return dialog
        }
    }
}

fun Dialog.title(title: String): Dialog {
    findViewById<TextView>(R.id.awesomeTitle).text = title
    return this
}

fun Dialog.body(body: String): Dialog {
    findViewById<TextView>(R.id.awesomeBody).text = body
    return this
}

fun Dialog.icon(icon: Int): Dialog {
    findViewById<ImageView>(R.id.awesomeIcon).setImageResource(icon)
    return this
}

/**
 * Centres the window's gravity; the argument is not read.
 */
fun Dialog.position(position: AwesomeDialog.POSITIONS): Dialog {
    window?.setGravity(Gravity.CENTER)
    return this
}

/**
 * buttonBackgroundColor is passed to setBackgroundResource, so it must be a resource id. With
 * null, the layout's background is kept.
 */
fun Dialog.onPositive(text: String, buttonBackgroundColor: Int? = null, buttonClickListener: () -> Unit = {}): Dialog {
    val button = findViewById<Button>(R.id.awesomePositive)
    buttonBackgroundColor?.let { button.setBackgroundResource(it) }
    return showButton(button, text, buttonClickListener)
}

fun Dialog.onNegative(text: String, buttonClickListener: () -> Unit = {}): Dialog =
    showButton(findViewById(R.id.awesomeNegative), text, buttonClickListener)

/**
 * Making the button visible is what puts it on screen, and a button that is never configured keeps
 * its layout visibility.
 */
private fun Dialog.showButton(button: Button, text: String, listener: () -> Unit): Dialog {
    button.text = text
    button.visibility = View.VISIBLE
    button.setOnClickListener {
        // The listener runs before dismiss, so it still sees the dialog open.
        listener()
        dismiss()
    }
    return this
}

/*
 * Wraps both paste routes of an EditText: the context-menu paste items in onTextContextMenuItem,
 * and keyboard commits through a wrapped InputConnection. Each route is diverted only while its
 * callback is set. With both callbacks null, the field behaves as a plain AppCompatEditText.
 */
package com.sp.shuftipro_sdk.utilities

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

/**
 * An OTP box that hands pasted text to its owner instead of inserting it: a paste from the
 * context menu goes to OnPasteCallback, text of more than one character committed by the keyboard
 * (its clipboard or a code suggestion) to OnKeyboardPasteCallback.
 */
class PasteAwareEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    fun interface OnPasteCallback {
        fun onPaste(text: String)
    }

    fun interface OnKeyboardPasteCallback {
        fun onKeyboardPaste(text: String)
    }

    private var onPasteCallback: OnPasteCallback? = null
    private var onKeyboardPasteCallback: OnKeyboardPasteCallback? = null

    fun setOnPasteCallback(callback: OnPasteCallback?) {
        onPasteCallback = callback
    }

    fun setOnKeyboardPasteCallback(callback: OnKeyboardPasteCallback?) {
        onKeyboardPasteCallback = callback
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        val callback = onPasteCallback
        // Once a callback is set, both paste items are consumed and return true even for an empty
        // clipboard, so nothing is ever inserted from the menu.
        if (callback != null && (id == android.R.id.paste || id == android.R.id.pasteAsPlainText)) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only the first clip item is read, and coerceToText turns a URI or intent item into
            // text.
            val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)
            if (!text.isNullOrEmpty()) callback.onPaste(text.toString())
            return true
        }
        return super.onTextContextMenuItem(id)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs) ?: return null
        // The wrapper forwards everything else to the original connection unchanged.
        return object : InputConnectionWrapper(connection, true) {
            override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
                val callback = onKeyboardPasteCallback
                // Single characters pass through, so ordinary typing still works. A commit like
                // "123456" goes to the callback, and returning true tells the keyboard it was
                // accepted even though the field is unchanged.
                if (callback != null && text != null && text.length > 1) {
                    callback.onKeyboardPaste(text.toString())
                    return true
                }
                return super.commitText(text, newCursorPosition)
            }
        }
    }
}

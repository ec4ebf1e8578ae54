/*
 * The invoice URL arrives through the constructor and is loaded into a WebView each time the view
 * is created. onStart then stretches the dialog window to full width, with its height following
 * the content.
 */
package com.lordaza.vendor.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.lordaza.vendor.R

/** Shows a plan's invoice page in a dialog, with a control that closes it. */
class InvoiceFragment(private val invoiceUrl: String) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_invoice, container, false)
        val webInvoice = view.findViewById<WebView>(R.id.webInvoice)
        // A WebViewClient keeps the page's link navigation inside this WebView instead of handing
        // it to a browser.
        webInvoice.webViewClient = WebViewClient()
        // Loads the invoice page into the WebView.
        webInvoice.loadUrl(invoiceUrl)
        view.findViewById<ImageView>(R.id.imgClose).setOnClickListener { dismiss() }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Sized after super.onStart so that it replaces the default dialog size: full width, with
        // height from the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

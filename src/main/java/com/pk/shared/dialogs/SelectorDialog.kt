/*
 * A picker activity that reads the option list and the current choice from its intent and shows
 * them in a RecyclerView. It returns the tapped option as the result extra selectedItem. Tapping
 * the scrim, pressing back or receiving a null selection all cancel with RESULT_CANCELED. Every
 * exit goes through close, which animates out before finishing.
 */
package com.pk.shared.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synevo.util.Res
import com.synevo.ui.activity.PapyrusActivity
import com.pk.R
import com.pk.shared.view.ScrollIndicatorDecoration

class SelectorDialog : PapyrusActivity(), SelectorCallback {

    val content: View by lazy { findViewById(R.id.content) }
    val scrim: View by lazy { findViewById(R.id.scrim) }
    val recycler: RecyclerView by lazy { findViewById(R.id.recycler) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        setContentView(R.layout.dialog_selector)
        // Without an options extra, the recycler gets no adapter and the list stays empty.
        intent.getStringArrayListExtra("options")?.let {
            recycler.layoutManager = LinearLayoutManager(this)
            recycler.adapter = SelectorAdapter(it, intent.getStringExtra("selected"), this)
            recycler.addItemDecoration(ScrollIndicatorDecoration())
        }
        scrim.setOnClickListener { onBackPressed() }
        scrim.animate().alpha(1F).start()
        content.animate().translationY(Res.dp(0F)).start()
    }

    override fun onItemSelected(item: String?) {
        if (item != null) {
            setResult(RESULT_OK, Intent().putExtra("selectedItem", item))
            close()
        } else {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        close()
    }

    /**
     * Slides the content down 300dp and fades the scrim over 400ms. finish runs only in the
     * scrim's end action, with the window transition disabled as it is on entry.
     */
    fun close() {
        content.animate().translationY(Res.dp(300F)).start()
        scrim.animate().alpha(0F).setDuration(400).withEndAction {
            finish()
            overridePendingTransition(0, 0)
        }.start()
    }

}

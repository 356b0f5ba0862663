/*
 * Shows a list of parcelable options as its own activity and reports the user's pick back to the
 * caller through lambdas. Builder packs the title and options into a bundle and launches this
 * activity through the Papyrus navigator along with a result lambda. The activity reads that
 * bundle and fills a RecyclerView through OptionSelectorAdapter. A row tap stores the chosen item
 * under "selectedOption" before closing, while back or a backdrop tap closes with no data.
 */
package com.pk.shared.dialogs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synevo.util.Res
import com.synevo.ui.activity.PapyrusActivity
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.DialogCallbacks
import com.pk.R
import com.pk.shared.extension.hide
import com.pk.shared.extension.show
import papyrus.core.Papyrus
import papyrus.core.navigation.Navigator

class OptionSelectorDialog<T> : PapyrusActivity() where T : OptionSelectorDialog.SelectOptionInterface, T : Parcelable {
  class Builder<T> where T : SelectOptionInterface, T : Parcelable {
    var title: String? = null
    var options: List<T>? = null

    var successCallback: ((option: T) -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    fun title(title: String): Builder<*> = apply {
      this.title = title
    }

    fun title(@StringRes titleRes: Int): Builder<*> = apply {
      this.title = Res.string(titleRes)
    }

    inline fun <reified U : SelectOptionInterface> options(options: List<U>): Builder<*> where U : Parcelable = apply {
      // Each element is cast to the builder's own T, so the list passed here must hold that type
      // for the success callback to receive it.
      this.options = options.map { it as T }
    }

    fun successCallback(successCallback: ((option: T) -> Unit)? = null): Builder<*> = apply {
      this.successCallback = successCallback
    }

    fun cancelCallback(cancelCallback: (() -> Unit)? = null): Builder<*> = apply {
      this.cancelCallback = cancelCallback
    }

    /**
     * Options must be set first, because the !! on a null list throws before anything launches. A
     * null title is passed along as-is and later hides the title view.
     */
    fun show() {
      val extras = Bundle().apply {
        putString("title", title)
        putParcelableArrayList("options", ArrayList(options!!))
      }

      // The cancel callback runs only when no option was picked. Only the presence of
      // "selectedOption" in the data tells the two outcomes apart; resultCode is ignored.
      val callback = { resultCode: Int, data: Intent? ->
        @Suppress("DEPRECATION")
        val selectedOption = data?.getParcelableExtra<T>("selectedOption")
        if (selectedOption != null) {
          successCallback?.invoke(selectedOption)
        } else {
          cancelCallback?.invoke()
        }
        Unit
      }

      // The extras and the result lambda are attached to the navigator before launch(), which is
      // given this activity class.
      val navigator: Navigator = Papyrus.navigator()
      navigator.extras.putAll(extras)
      navigator.callback = callback
      navigator.launch(OptionSelectorDialog::class.java)
    }
  }

  /**
   * Each view is looked up on first access, so none may be touched before setContentView in
   * onCreate.
   */
  private val alertView by lazy { findViewById<RelativeLayout>(R.id.alert_view) }
  private val alertDialog by lazy { findViewById<LinearLayout>(R.id.alert_dialog) }
  private val alertTitle by lazy { findViewById<PapyrusTextView>(R.id.alert_title) }
  private val alertOptions by lazy { findViewById<RecyclerView>(R.id.alert_options) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val bundle = intent.extras

    setContentView(R.layout.dialog_option_selector)
    // Turns off the window transition so only the view animations are seen; close() does the same
    // when finishing.
    overridePendingTransition(0, 0)

    // Setup the views
    alertView.animate().apply {
      alpha(1f)
    }.start()
    alertDialog.animate().apply {
      translationY(Res.dp(0f))
    }.start()

    val title = bundle?.getString("title")
    @Suppress("DEPRECATION")
    val options = bundle?.getParcelableArrayList<T>("options")

    // isEmpty covers both a missing and an empty title, hiding the view in either case.
    if (TextUtils.isEmpty(title)) {
      alertTitle.hide()
    } else {
      alertTitle.show()
      alertTitle.text = title
    }

    alertOptions.layoutManager = LinearLayoutManager(this)
    // When no options were passed, the adapter stays null and the list shows nothing.
    alertOptions.adapter = options?.let {
      OptionSelectorAdapter(options, object : SelectOptionCallback<T>() {
        override fun onPositive(value: T) {
          // The chosen option goes into the result data, which is what the builder's lambda checks
          // to take the success path.
          setResult(Activity.RESULT_CANCELED, Intent().apply { putExtra("selectedOption", value as Parcelable) })
          close()
        }
      })
    }

    // A tap on the backdrop behaves like back: it closes with no data, so the caller's cancel
    // callback runs.
    alertView.setOnClickListener { onBackPressed() }
  }

  override fun onBackPressed() {
    setResult(Activity.RESULT_CANCELED)
    close()
  }

  /**
   * The dialog slides 300dp down while the backdrop fades over 400 ms. finish() runs only in the
   * fade's end action, so the activity stays until the animation is done.
   */
  fun close() {
    alertDialog.animate().apply {
      translationY(Res.dp(300f))
    }.start()

    alertView.animate().apply {
      alpha(0f)
      duration = 400
      withEndAction {
        finish()
        overridePendingTransition(0, 0)
      }
    }.start()
  }

  /**
   * An option that can be shown in the selector
   */
  interface SelectOptionInterface {
    /**
     * What the title should be displayed as
     */
    val title: String
    val value: Int
  }

  /**
   * Callbacks for when an option is selected
   */
  abstract class SelectOptionCallback<T> : DialogCallbacks() {
    abstract fun onPositive(value: T)

    /**
     * The no-argument variant is routed to otherwise() from DialogCallbacks; selections arrive
     * through the typed overload.
     */
    override fun onPositive() = otherwise()
  }



  class OptionSelectorAdapter<T>(var items: List<T>, val callback: SelectOptionCallback<T>) :
    RecyclerView.Adapter<OptionSelectorAdapter<T>.ViewHolder>() where T : SelectOptionInterface, T : Parcelable {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_select_option, parent, false)
    ) {
      // The item layout's root must be a LinearLayout, or this cast throws when the holder is
      // created.
      private val button: PapyrusTextView = (itemView as LinearLayout).findViewById(R.id.button)

      fun bind(item: T) {
        button.text = item.title
        // The listener is set again on every bind because holders are recycled across positions;
        // each tap hands the bound item to the shared callback.
        button.setOnClickListener {
          callback.onPositive(item)
        }
      }
    }
  }
}

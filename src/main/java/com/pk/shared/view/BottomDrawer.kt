/*
 * Builds a white bottom sheet that lists strings, dims the screen behind it with a scrim, and
 * reports the tapped string to a Callback. Builder sets the layouts and the callback, then build()
 * walks up from a given view to the parent of the content_container view. It adds the scrim and
 * the 250 dp drawer there, and fills the drawer with an inflated header above a RecyclerView.
 * After build(), setItems() fills the header text and the list. open() and close() slide the
 * drawer and fade the scrim, and isOpen keeps each from repeating.
 */
package com.pk.shared.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.synevo.util.Res
import com.pk.R
import com.pk.shared.extension.AnimationExtension

class BottomDrawer(context: Context?) : RelativeLayout(context) {

  private val hint: String = ""

  private var selectedItem: String? = null
  private var items: List<String> = ArrayList()
  private var callback: Callback? = null

  private var itemLayoutRes: Int = 0
  private var hintLayoutRes: Int = 0

  /**
   * Guards open() and close(), so a second call in the same state starts no animation.
   */
  private var isOpen: Boolean = false

  private val scrim: View
  private val header = Header()
  private val headerView: FrameLayout
  private val optionRecycler: RecyclerView
  private val adapter = Adapter()

  init {

    setBackgroundColor(Color.WHITE)
    scrim = View(context)
    scrim.setBackgroundColor(Res.color(R.color.black_filter))
    scrim.setVisibility(View.GONE)
    // Tapping the dimmed area behind the drawer closes it.
    scrim.setOnClickListener(View.OnClickListener { close() })
    // A null context throws here; the id lets build() place the list below this header.
    headerView = FrameLayout(context!!)
    headerView.setId(R.id.optionsHeader)
    optionRecycler = RecyclerView(context)

  }

  fun setSelectedItem(selectedItem: String?) {
    this.selectedItem = selectedItem
  }


  fun open() {
    if (!isOpen) {
      AnimationExtension.slideInBottom(this)
      AnimationExtension.fadeIn(scrim)
      isOpen = true
    }
  }

  /**
   * Returns true only when the drawer was open and is now closing, and false when it was already
   * closed.
   */
  fun close(): Boolean {
    if (isOpen) {
      AnimationExtension.slideOffBottom(this, 0)
      AnimationExtension.fadeOut(scrim, 0)
      isOpen = false
      return true
    }
    return false
  }


  /**
   * Needs build() to have run, since header.text is bound there; the list is kept by reference and
   * the whole adapter is refreshed.
   */
  fun setItems(hint: String?, items: List<String>) {
    header.text!!.setText(hint)
    this.items = items
    adapter.notifyDataSetChanged()
  }

  inner class Header {
    @JvmField
    @BindView(R.id.text)
    var text: TextView? = null
  }

  /**
   * Rows are inflated from itemLayoutRes, which needs a TextView with id text for the binding in
   * init.
   */
  inner class ViewHolder internal constructor(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(itemLayoutRes, parent, false)) {

    @JvmField
    @BindView(R.id.text)
    var text: TextView? = null

    var value: String? = null

    init {
      ButterKnife.bind(this, itemView)
    }

    fun bind(value: String?) {
      this.value = value
      text!!.text = value
    }

    /**
     * Passes the row's string to the callback; a click with no callback set throws.
     */
    @OnClick(R.id.text)
    fun clicked() {
      callback!!.itemSelected(value)
    }
  }

  inner class Adapter : RecyclerView.Adapter<BottomDrawer.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomDrawer.ViewHolder {
      return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      holder.bind(items[position])
    }

    override fun getItemCount(): Int {
      return items.size
    }
  }


  interface Callback {
    fun itemSelected(item: String?)
  }


  class Builder internal constructor(context: Context?) {

    var drawer: BottomDrawer
    var view: View? = null


    init {
      drawer = BottomDrawer(context)
    }

    /**
     * Requires with() to have been given a view inside one whose id is content_container; the walk
     * ends on that view's parent, which must be a ViewGroup.
     */
    fun build(): BottomDrawer {

      //**find the contentviews parent and add the scrim
      while (view!!.id != R.id.content_container) {
        view = view!!.parent as View
      }
      view = view!!.parent as View
      // The drawer starts hidden, and the scrim is added before it so the drawer draws on top of
      // the scrim.
      drawer.setVisibility(View.GONE)
      var scrimParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
      (view as ViewGroup).addView(drawer.scrim, scrimParams)


      //**add drawer to content
      val drawerParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Res.dpi(250))
      drawerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
      (view as ViewGroup).addView(drawer, drawerParams)

      //**add child views
      val headerParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
      drawer.addView(drawer.headerView, headerParams)

      val optionParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
      // Places the list below the header by its optionsHeader id and lets it fill the rest of the
      // 250 dp height.
      optionParams.addRule(RelativeLayout.BELOW, R.id.optionsHeader)
      drawer.addView(drawer.optionRecycler, optionParams)

      //**add header view
      val headerView = LayoutInflater.from(view!!.context).inflate(drawer.hintLayoutRes, drawer.headerView, false)
      // Binds the header's text field, which setItems() needs.
      ButterKnife.bind(drawer.header, headerView)
      drawer.headerView.addView(headerView)

      //**set up the recycler's layout manager and adapter
      drawer.optionRecycler.setLayoutManager(LinearLayoutManager(drawer.context))
      drawer.optionRecycler.setAdapter(drawer.adapter)

      return drawer
    }

    fun with(view: View?): Builder {
      this.view = view
      return this
    }

    fun callback(callback: Callback?): Builder {
      drawer.callback = callback
      return this
    }

    fun withHeaderLayout(layoutRes: Int): Builder {
      drawer.hintLayoutRes = layoutRes
      return this
    }

    fun withItemLayout(layoutRes: Int): Builder {
      drawer.itemLayoutRes = layoutRes
      return this
    }

  }
}

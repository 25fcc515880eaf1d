/*
 * Draws the trailing footer row of a paged RecyclerView list for BaseRecyclerViewAdapterHelper's
 * TrailingLoadStateAdapter. onCreateViewHolder inflates adapter_my_loadmore, and ViewHolder looks
 * up its four containers and four labels once. On each bind, the four public text fields are
 * copied into the labels. The current LoadState then picks which container is visible: loading
 * shows the loading row, an error shows the failure frame, and the end of paging shows the end
 * frame. A NotLoading state with more pages left hides all four containers.
 */
package com.dravator.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.dravator.app.R

class MyLoadMoreAdapter : TrailingLoadStateAdapter<MyLoadMoreAdapter.ViewHolder>() {

    /**
     * These labels are public and mutable, and they are read on every bind, so a change shows up
     * the next time the footer is rebound. Views that are already on screen keep their old text
     * until then.
     */
    var textLoading:String="加载中"
    var textLoadFailure:String="加载失败"
    var textLoadMore:String="戳我，还有更多惊喜内容👇"
    var textLoadNotMoreData:String="没有更多数据了"



    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {

        // The text is reassigned on every bind because recycled holders may have been bound while
        // the fields held other values.
        holder._TextViewLoading.text=textLoading
        holder._TextViewLoadFailure.text=textLoadFailure
        holder._TextViewNotMoreData.text=textLoadNotMoreData
        holder._TextViewLoadMore.text=textLoadMore

        when(loadState){
            is LoadState.NotLoading->{
                // When endOfPaginationReached is true, only the end frame is shown. When it is
                // false, every container is hidden and the footer draws nothing until the next
                // state change.
                if (loadState.endOfPaginationReached){
                    holder._LinearLayoutLoading.setVisibility(View.GONE)
                    holder._FrameLayoutLoadFailure.setVisibility(View.GONE)
                    holder._FrameLayoutLoadMoreLoadComplete.setVisibility(View.GONE)
                    holder._FrameLayoutLoadMoreLoadEnd.setVisibility(View.VISIBLE)

                }else{
                    holder._LinearLayoutLoading.setVisibility(View.GONE)
                    holder._FrameLayoutLoadFailure.setVisibility(View.GONE)
                    holder._FrameLayoutLoadMoreLoadComplete.setVisibility(View.GONE)
                    holder._FrameLayoutLoadMoreLoadEnd.setVisibility(View.GONE)

                }
            }
            is LoadState.Loading ->{
                holder._LinearLayoutLoading.setVisibility(View.VISIBLE)
                holder._FrameLayoutLoadFailure.setVisibility(View.GONE)
                holder._FrameLayoutLoadMoreLoadComplete.setVisibility(View.GONE)
                holder._FrameLayoutLoadMoreLoadEnd.setVisibility(View.GONE)

            }
            is LoadState.Error->{
                holder._LinearLayoutLoading.setVisibility(View.GONE)
                holder._FrameLayoutLoadFailure.setVisibility(View.VISIBLE)
                holder._FrameLayoutLoadMoreLoadComplete.setVisibility(View.GONE)
                holder._FrameLayoutLoadMoreLoadEnd.setVisibility(View.GONE)
            }
            // None is never shown as an item.
            else->{}
        }

    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself, while passing the parent
     * still gives the inflated root its layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_my_loadmore, parent, false)
        return ViewHolder(view)
    }


    /**
     * Resolves all child views once at construction, so onBindViewHolder only toggles visibility
     * and sets text.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var _LinearLayoutLoading:LinearLayout
        lateinit var _FrameLayoutLoadFailure:FrameLayout
        lateinit var _FrameLayoutLoadMoreLoadComplete:FrameLayout
        lateinit var _FrameLayoutLoadMoreLoadEnd:FrameLayout
        lateinit var _TextViewLoading:TextView
        lateinit var _TextViewLoadFailure:TextView
        lateinit var _TextViewNotMoreData:TextView
        lateinit var _TextViewLoadMore:TextView

        init {
            // The not-null assertion throws a NullPointerException if the layout lacks this id.
            // That failure happens at holder creation, before any bind runs.
            _LinearLayoutLoading=itemView.findViewById<LinearLayout>(R.id._LinearLayoutLoading)!!
            _FrameLayoutLoadFailure=itemView.findViewById<FrameLayout>(R.id._FrameLayoutLoadFailure)!!
            _FrameLayoutLoadMoreLoadComplete=itemView.findViewById<FrameLayout>(R.id._FrameLayoutLoadMoreLoadComplete)!!
            _FrameLayoutLoadMoreLoadEnd=itemView.findViewById<FrameLayout>(R.id._FrameLayoutLoadMoreLoadEnd)!!
            _TextViewLoading=itemView.findViewById<TextView>(R.id._TextViewLoading)!!
            _TextViewLoadFailure=itemView.findViewById<TextView>(R.id._TextViewLoadFailure)!!
            _TextViewNotMoreData=itemView.findViewById<TextView>(R.id._TextViewNotMoreData)!!
            _TextViewLoadMore=itemView.findViewById<TextView>(R.id._TextViewLoadMore)!!

        }
    }
}

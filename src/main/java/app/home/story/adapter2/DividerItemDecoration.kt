/*
 * Draws one line_divider drawable under the first adapter item, spanning the list's width inside
 * its padding. The line is drawn only while position 0 is the first attached child, so it
 * disappears once that row scrolls away.
 */
package app.home.story.adapter2

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.aromaticnectarineapps.instagramsaver.R

internal class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable?

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft
        val dividerRight = parent.width - parent.paddingRight
        // Only the first adapter item gets a divider below it.
        if (parent.getChildAdapterPosition(parent.getChildAt(0)) == 0) {
            val child = parent.getChildAt(0)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // For example, a child bottom of 120, a bottomMargin of 8 and a 2px drawable give a
            // divider from 128 to 130.
            val dividerTop = child.bottom + params.bottomMargin
            val dividerBottom = dividerTop + divider!!.intrinsicHeight
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider.draw(c)
        }
    }

    init {
        divider = context.getDrawable(R.drawable.line_divider)
    }
}

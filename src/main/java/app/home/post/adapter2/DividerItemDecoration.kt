package app.home.post.adapter2

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.aromaticnectarineapps.instagramsaver.R
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable?

    init {
        // Loaded once here rather than on every draw pass.
        divider = context.getDrawable(R.drawable.line_divider)
    }

    // draws the divider only below the first item of the list
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Draws only when the first attached child is at adapter position 0; otherwise nothing is
        // drawn this pass.
        if (parent.getChildAdapterPosition(parent.getChildAt(0)) == 0) {
            val child = parent.getChildAt(0)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider!!.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}

/*
 * Holds a grid cell's binding for PostGridAdapter to fill.
 */
package app.home.post.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ThreeImageBinding

class PostGridViewHolder(val binding: ThreeImageBinding) : RecyclerView.ViewHolder(binding.root)

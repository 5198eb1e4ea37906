package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bblearnstream.data.StreamRow;

/**
 * Base holder of the stream list. fillData keeps the bound row, which the click listeners read
 * when a click happens.
 */
public class StreamRowViewHolder extends RecyclerView.ViewHolder
{
    public StreamRow row;

    public StreamRowViewHolder(View itemView)
    {
        super(itemView);
    }

    public void fillData(StreamRow row, StreamRow nextRow)
    {
        this.row = row;
    }
}

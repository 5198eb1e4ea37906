package unnamed;

import android.view.ViewGroup;

import com.melnofen.android.bblearnprofile.view.BbProfileTileView;

/**
 * Holds the layout a BbProfileTileView has inflated and the tile type it was inflated for.
 */
public class TileViewHolder {
    public final BbProfileTileView owner;
    public ViewGroup tileView;
    public BbProfileTileView.TileType tileType;

    public TileViewHolder(BbProfileTileView owner, Object unused) {
        this.owner = owner;
    }
}

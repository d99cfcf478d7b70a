/*
 * Plain holder of one list cell's views. It is filled once through its constructor and never
 * changes, because all fields are final.
 */
package bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

/**
 * Views of item_title_color: the card, which is also the root, and its check mark.
 */
public final class CardImageBinding {
    public final CardView root;
    public final CardView card;
    public final AppCompatImageView image;

    public CardImageBinding(CardView root, CardView card, AppCompatImageView image) {
        this.root = root;
        this.card = card;
        this.image = image;
    }
}

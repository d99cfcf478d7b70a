/*
 * Holds one cell of the rotation list: its card and icon, set once through the constructor. All
 * fields are final, so a recycled cell keeps the same views and only their content changes.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

/**
 * Views of item_photo_rotation: the card, which is also the root, and the rotation icon.
 */
public final class ItemPhotoRotationBinding {
    public final CardView root;
    public final CardView card;
    public final AppCompatImageView imgRotation;

    public ItemPhotoRotationBinding(CardView root, CardView card, AppCompatImageView imgRotation) {
        this.root = root;
        this.card = card;
        this.imgRotation = imgRotation;
    }
}

// Stand-in for RichText (com.zzhoujay.richtext, not served here): the listener told which image
// of the rendered HTML was tapped.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    /**
     * @param imageUrls the src of every image in the text, in order
     * @param position  index of the tapped one in imageUrls
     */
    void imageClicked(List<String> imageUrls, int position);
}

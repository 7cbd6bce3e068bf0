/*
 * Resolves font requests whose URI scheme is "systemfont" into platform Font objects. The URI's
 * authority names the system typeface. A create call that comes back equal to the default typeface
 * is taken to mean the font is missing. The first Font of the typeface is returned, with variation
 * settings applied through Font.Builder when given. Every other case, including other schemes,
 * yields null.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import j$.util.Objects;

import java.io.IOException;

public final class SystemFontCreator extends FontCompatImpl {
  @Override
  public final Font createFont(FontRequestInfo src) {
    Uri uri = src.uri;
    // Objects.equals is null-safe, so a URI without a scheme simply counts as not a system font.
    boolean isSystemFont = Objects.equals(uri.getScheme(), "systemfont");
    String variation = src.variationSettings;
    String name;
    if (isSystemFont) {
      name = uri.getAuthority();
    } else {
      name = null;
    }
    if (name != null) {
      Typeface typeface = Typeface.create(name, 0);
      Typeface defaultTf = Typeface.create(Typeface.DEFAULT, 0);
      if (typeface != null) {
        // The default typeface means the named font does not exist
        if (typeface.equals(defaultTf)) {
          typeface = null;
        }
      }
      if (typeface != null) {
        Font font = FontCompatHelper.firstFont(typeface);
        if (font != null) {
          if (TextUtils.isEmpty(variation)) {
            return font;
          }
          try {
            // The builder copies the found font with the variation settings applied; if that fails
            // with an IOException, the error is logged and null is returned.
            return new Font.Builder(font).setFontVariationSettings(variation).build();
          } catch (IOException e) {
            Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
            return null;
          }
        }
      }
    }
    return null;
  }
}

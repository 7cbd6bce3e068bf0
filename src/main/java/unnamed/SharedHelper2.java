/*
 * Collects many small strategy interfaces in one class, with kind choosing behaviour only in
 * getEventProperties, toString and getTrackingLabel; the other methods ignore it. Static fields
 * keep shared instances for kinds 0 to 7 and 9 to 12, along with two CodecHolders and one empty
 * SessionConfig. The methods cover date parsing, row and column arrangement, window bounds, JSON
 * persistence of SessionConfig, lifecycle binding for compose views, and event labels. Each works
 * only on its arguments and those static objects.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.Log;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.datastore.core.CorruptionException;

import j$.util.DesugarTimeZone;

import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlinx.serialization.KSerializer;

public final class SharedHelper2 implements WindowBoundsProvider, HorizontalArranger, WeightProvider, SourceQuerier, EmptyConfigProvider, LifecycleSubscriber, CellKey, SessionSerializer, DensityProvider, ByteRangeCopier, Presenter, ExecutorProvider, VerticalArranger, EventLabeler {
   public static final SharedHelper2 kindZero = new SharedHelper2(0);
   public static final SharedHelper2 kindOne = new SharedHelper2(1);
   public static final SharedHelper2 kindTwo = new SharedHelper2(2);
   public static final SharedHelper2 kindThree = new SharedHelper2(3);
   public static final SharedHelper2 kindFour = new SharedHelper2(4);
   public static final SharedHelper2 kindFive = new SharedHelper2(5);
   public static final SharedHelper2 kindSix = new SharedHelper2(6);
   public static final SharedHelper2 kindSeven = new SharedHelper2(7);
   public static final CodecHolder codecOne = new CodecHolder(1);
   public static final CodecHolder codecZero = new CodecHolder(0);
   public static final SharedHelper2 kindNine = new SharedHelper2(9);
   public static final SharedHelper2 kindTen = new SharedHelper2(10);
   /**
    * The single instance getEmptyConfig returns, with all five fields null.
    */
   public static final SessionConfig emptyConfig = new SessionConfig(null, null, null, null, null);
   public static final SharedHelper2 kindEleven = new SharedHelper2(11);
   public static final SharedHelper2 kindTwelve = new SharedHelper2(12);
   public final int kind;

   public SharedHelper2(int kind) {
      this.kind = kind;
   }

   /**
    * Turns a trailing "Z" into "+00:00", rebuilds the text from StringSlices.take(3, …) and
    * StringSlices.rest(…), then parses it in UTC with the US locale. It tries a pattern with
    * milliseconds first and one without them second. It returns epoch milliseconds, or null when
    * neither pattern parses.
    */
   public static Long parseIsoDate(String text) {
        text = StringReplacer.replace(text, "Z", "+00:00");
        String normalized = StringSlices.take(3, text).concat(StringSlices.rest(text));
        Locale locale = Locale.US;
        Long none = null;

        SimpleDateFormat format;
        Long millis;
        Date date;
        done: {
            SimpleDateFormat fallbackFormat;
            fallback: {
                try {
                    format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", locale);
                    format.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
                    date = format.parse(normalized);
                } catch (ParseException e) {
                    millis = none;
                    break fallback;
                }

                // A null date from the first pattern also falls through to the second pattern,
                // just as a ParseException does.
                if (date != null) {
                    millis = date.getTime();
                    break done;
                }
            }

            // Retry without the milliseconds part
            try {
                fallbackFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", locale);
                fallbackFormat.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
                date = fallbackFormat.parse(normalized);
            } catch (ParseException e) {
                millis = none;
                break done;
            }

            Long fallbackMillis = none;
            if (date != null) {
               fallbackMillis = date.getTime();
            }

            millis = fallbackMillis;
         }

        return millis;
   }

   @Override
   public float getZeroWeight() {
      return 0.0F;
   }

   /**
    * For kind 20 and for every other kind, only a ShowEvent maps to a fixed three-string map. Any
    * other event is reported through ErrorReporter and yields null.
    */
   @Override
   public Map getEventProperties(Event event) {
      Map properties = null;
      switch (this.kind) {
         case 20:
            if (event instanceof ShowEvent) {
                properties = StringConcatHelper.mapOf("Identified User", "user_alias_created", "snowplow_event");
            } else {
               ErrorReporter.reportError(MessageBuilder.build("Braze User Identified event is not supported for ", event));
            }
            break;
         default:
            if (event instanceof ShowEvent) {
               properties = StringConcatHelper.mapOf("Home Screen", "contextual_screen.ticket_opened", "snowplow_event");
            } else {
               ErrorReporter.reportError(MessageBuilder.build("Contextual screen ticket details button clicked event is not supported for ", event));
            }
      }

      return properties;
   }

   @Override
   public float getDensity(ContextWrapper context) {
      return context.getResources().getDisplayMetrics().density;
   }

   /**
    * Copies length bytes starting at offset into a new array. A negative length or a range past
    * the end of source throws from the array allocation or from System.arraycopy.
    */
   @Override
   public byte[] copyRange(byte[] source, int offset, int length) {
      byte[] copy = new byte[length];
      System.arraycopy(source, offset, copy, 0, length);
      return copy;
   }

   /**
    * Each long packs two floats, the first in the high 32 bits and the second in the low 32 bits.
    * If size fits inside bounds on both halves, for example (50, 80) against (100, 100), the
    * result is (1.0, 1.0). Otherwise the single value from ObjectsHelper.max is packed into both
    * halves.
    */
   @Override
   public long scaleFloatPair(long size, long bounds) {
      if (Float.intBitsToFloat((int)(size >> 32)) <= Float.intBitsToFloat((int)(bounds >> 32)) && Float.intBitsToFloat((int)(size & 4294967295L)) <= Float.intBitsToFloat((int)(bounds & 4294967295L))) {
         long packed = (long)Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(1.0F) & 4294967295L;
         int mask = RawBits.mask;
         return packed;
      } else {
         float scale = ObjectsHelper.max(size, bounds);
         long packed = (long)Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 4294967295L;
         int mask = RawBits.mask;
         return packed;
      }
   }

   @Override
   public Object getEmptyConfig() {
      return emptyConfig;
   }

   @Override
   public LocaleContext createLocaleContext() {
      // Captures the default locale at the time of the call, so a later locale change needs a new
      // context.
      return new LocaleContext(LocaleUtils.wrap(new LocaleHolder(Locale.getDefault())));
   }

   /**
    * An attached view is bound to its view tree owner's lifecycle; a missing owner is logged and
    * Debugger.fail is called. A detached view gets an attach listener and a handle wrapping
    * DetachHolder.
    */
   @Override
   public Placement createLifecycleSubscription(AbstractComposeView view) {
      if (view.isAttachedToWindow()) {
         ViewOwner owner = ViewTreeHelper.findOwner(view);
         if (owner != null) {
            return LifecycleBinder.bind(view, owner.getLifecycle());
         } else {
            ErrorLog.error("View tree for " + view + " has no ViewTreeLifecycleOwner");
            Debugger.fail();
            return null;
         }
      } else {
         DetachHolder holder = new DetachHolder();
         AttachListener listener = new AttachListener(2, view, holder);
         view.addOnAttachStateChangeListener(listener);
         // Set only after the listener is registered, to a RemoveAction built from the same view
         // and listener.
         holder.remover = new RemoveAction(1, view, listener);
         return new DisposableHandle(26, holder);
      }
   }

   /**
    * Reads Configuration's windowConfiguration field by reflection, calls its getBounds and
    * returns a copy of the Rect. A missing or inaccessible field or method, or a throwing
    * getBounds, logs a warning and falls back to FallbackBounds.DEFAULT.
    */
   @Override
   public Rect getWindowBounds(Activity activity) {
      try {
        Configuration configuration = activity.getResources().getConfiguration();

         Rect bounds;
            try {
               Field field = Configuration.class.getDeclaredField("windowConfiguration");
               field.setAccessible(true);
               Object windowConfiguration = field.get(configuration);
               Method getBounds = windowConfiguration.getClass().getDeclaredMethod("getBounds");
               Object result = getBounds.invoke(windowConfiguration);
               if (result != null) {
                  bounds = (Rect)result;
               } else {
                  throw new NullPointerException("null cannot be cast to non-null type android.graphics.Rect");
               }
            } catch (Exception e) {
            // Exceptions of other types propagate. A null getBounds result, for example, throws
            // NullPointerException, which is not one of the four handled types and so is rethrown.
            if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
               throw e;
            }

               WindowBoundsProvider.DEFAULT.getClass();
               Log.w(LogTags.TAG, e);
               return FallbackBounds.DEFAULT.windowBounds(activity);
            }
           return new Rect(bounds);
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public void arrangeHorizontal(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] positions) {
      // Ltr passes false and every other direction passes true, so only this horizontal
      // arrangement reacts to layout direction; arrangeVertical always passes false.
      if (layoutDirection == LayoutDirection.Ltr) {
         ArrangeHelper.arrange(totalSize, sizes, positions, false);
      } else {
         ArrangeHelper.arrange(totalSize, sizes, positions, true);
      }

   }

   @Override
   public Object provideExecutor(ServiceProvider provider) {
      // Looks up the Executor registered under ExecutorMarker; a null lookup throws
      // NullPointerException at getClass() before wrapping.
      Object executor = provider.get(new ServiceKey(ExecutorMarker.class, Executor.class));
      executor.getClass();
      return ExecutorWrapper.wrap((Executor)executor);
   }

   @Override
   public Object querySource(QueryScope scope) {
      SourceId source = (SourceId)scope.query(QueryKeys.SOURCE);
      // An absent source and a NonQuerySource both come back as null.
      return source != null && !(source instanceof NonQuerySource) ? source : null;
   }

   @Override
   public void writeSessionConfig(Object config, SessionOutput output) {
      try {
         // Encodes the config as JSON with the SessionConfig serializer and writes it to
         // output.stream as UTF-8 bytes. Checked I/O failures surface through rethrowUnchecked.
         byte[] bytes = JsonHolder.JSON.encode((KSerializer)SessionConfig.Companion.serializer(), (SessionConfig)config).getBytes(CharsetHolder.UTF8);
         bytes.getClass();
         output.stream.write(bytes);
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public Object readSessionConfig(FileInputStream stream) {
      try {
        SessionConfig config;
        // The read is inside this try too, so a failed read, bad UTF-8 content or invalid JSON all
        // become a datastore CorruptionException.
        try {
         JsonHolder json = JsonHolder.JSON;
         byte[] bytes = StreamUtils.readAll(stream);
         String content = new String(bytes, CharsetHolder.UTF8);
         json.getClass();
         config = (SessionConfig)json.decode((DecodingStrategy)SessionConfig.Companion.serializer(), content);
        } catch (Exception e) {
            throw new CorruptionException("Cannot parse session configs", (Throwable)e);
        }

        return config;
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public void arrangeVertical(Density density, int totalSize, int[] sizes, int[] positions) {
      ArrangeHelper.arrange(totalSize, sizes, positions, false);
   }

   /**
    * Emits a Box whose modifier is given weight 1, padded by padding and filled with color on a
    * rectangle shape. The changed and defaults flags decide whether the body runs or is skipped.
    * Each start call must be matched by its end call in this order.
    */
   public void PaddedBox(Modifier modifier, float padding, long color, DrawScope composer, int changed, int defaults) {
      Composer composerImpl = (Composer)composer;
      composerImpl.startRestartGroup(-1498258020);
      int flags = changed | (composerImpl.changed(modifier) ? 4 : 2);
      // Bit 2 of defaults means padding was not supplied and Defaults.padding is used; bit 4 does
      // the same for color through a remembered Defaults.colorStyle.
      int paddingDefault = defaults & 2;
      int dirty = (paddingDefault != 0 ? flags | 48 : flags | (composerImpl.changedFloat(padding) ? 32 : 16)) | ((defaults & 4) == 0 && composerImpl.changedLong(color) ? 256 : 128);
      if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         composerImpl.startDefaults();
         if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
            composerImpl.skipToGroupEnd();
         } else {
            if (paddingDefault != 0) {
               padding = Defaults.padding;
            }

            if ((defaults & 4) != 0) {
               color = PaddingDefaults.remember(Defaults.colorStyle, composerImpl);
            }
         }

         composerImpl.endDefaults();
         BoxComposable.Box(ModifierUtils.background(LayoutModifiers.padding(LayoutModifiers.weight(modifier, 1.0F), padding), color, ShapeHolder.RECTANGLE), composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      RecomposeScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // Stores a RecomposeBlock holding the same arguments, so the restart scope can call
         // PaddedBox again with them.
         scope.block = new RecomposeBlock(this, modifier, padding, color, changed, defaults);
      }

   }

   @Override
   public String toString() {
      String text;
      // Only kinds 17 and 23 have fixed names; every other kind uses Object's default text.
      switch (this.kind) {
         case 17:
            text = "Arrangement#Center";
            break;
         case 23:
            text = "Empty";
            break;
         default:
            text = super.toString();
      }

      return text;
   }

   @Override
   public String getTrackingLabel(Event event) {
      String label = (String)null;
      // Each branch labels only a ShowEvent, with a fixed text for kinds 13, 18 and 19 and another
      // for all remaining kinds; any other event yields null.
      switch (this.kind) {
         case 13:
            if (event instanceof ShowEvent) {
               label = "AB Test";
            }

            return label;
         case 18:
            if (event instanceof ShowEvent) {
               label = "Departure date clicked event";
            }

            return label;
         case 19:
            if (event instanceof ShowEvent) {
               label = "Behavioural Event";
            }

            return label;
         default:
            if (event instanceof ShowEvent) {
               label = "City picker closed event";
            }

            return label;
      }
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The RuntimeException return type lets callers write throw rethrowUnchecked(…), even though
      // the method never returns normally.
      throw (T) thrown;
   }
}

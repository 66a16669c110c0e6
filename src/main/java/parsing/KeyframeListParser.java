/*
 * One static method that finds KeyframesParser.parse by reflection once, caches the Method, and
 * invokes it statically with the caller's arguments. The result is always an ArrayList; when
 * Lottie returns another List type, it is copied into one.
 */
package parsing;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses a Lottie keyframe list (the "k" value of an animatable property) into Keyframes, for the
 * Lottie value-parser pieces copied into app.events.SdkUtils. Lottie's own parser
 * (com.airbnb.lottie.parser.KeyframesParser) and its ValueParser interface are package-private,
 * so the call goes to it by reflection; valueParser is one of Lottie's public ValueParser
 * singletons (IntegerParser.INSTANCE, FloatParser.INSTANCE, ...) or a GradientColorParser.
 */
public final class KeyframeListParser {
    /**
     * Set after the first successful lookup and not synchronized. Two simultaneous first calls may
     * both look it up, each storing an equal Method.
     */
    private static Method parseMethod;

    private KeyframeListParser() {
    }

    public static ArrayList parse(JsonReader reader, LottieComposition composition, float scale, Object valueParser, boolean multiDimensional) {
        try {
            if (parseMethod == null) {
                Class<?> parserType = Class.forName("com.airbnb.lottie.parser.ValueParser");
                // The fourth parameter type is the package-private ValueParser class itself, so it
                // is loaded by name rather than written as a class literal.
                Method method = Class.forName("com.airbnb.lottie.parser.KeyframesParser").getDeclaredMethod("parse",
                        JsonReader.class, LottieComposition.class, float.class, parserType, boolean.class);
                // Required because the declaring class is package-private; without it, invoke
                // throws IllegalAccessException.
                method.setAccessible(true);
                parseMethod = method;
            }
            // The method is static, so the receiver is null; scale and multiDimensional are boxed
            // for the varargs call and unboxed by reflection.
            List keyframes = (List) parseMethod.invoke(null, reader, composition, scale, valueParser, multiDimensional);
            return keyframes instanceof ArrayList ? (ArrayList) keyframes : new ArrayList(keyframes);
        } catch (InvocationTargetException e) {
            // Lottie's parser throws IOException on malformed JSON.
            throw new IllegalArgumentException("Unable to parse keyframes", e.getCause());
        } catch (ReflectiveOperationException e) {
            // InvocationTargetException is itself a ReflectiveOperationException, so it has to be
            // caught first, as above, to keep the parser's own failures apart from lookup failures
            // such as ClassNotFoundException or NoSuchMethodException.
            throw new IllegalStateException("Lottie's keyframe parser is not available", e);
        }
    }
}

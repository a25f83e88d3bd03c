package ext.text.concat.builder;

/**
 * Small string joins used when building log lines, labels and query pairs.
 */
public final class LabelBuilder {

    public static String join(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static void appendClassName(Class<?> c, StringBuilder sb, String s) {
        sb.append(c.getCanonicalName()).append(s);
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}

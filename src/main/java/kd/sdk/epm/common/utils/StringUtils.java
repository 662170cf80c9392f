/*
 * Null-tolerant string helpers cover several jobs: blankness checks; equality with optional
 * blank-insensitivity, including key-by-key comparison of localized strings; and strict date
 * parsing against three fixed patterns. They also screen for Base64 and digit-only text,
 * substitute placeholders or regex matches, trim while converting, and cut length-limited
 * substrings. Several methods simply delegate to Apache Commons Lang.
 */
package kd.sdk.epm.common.utils;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kd.bos.dataentity.entity.ILocaleString;
import kd.sdk.annotation.SdkPublic;

import org.apache.commons.lang3.time.DateUtils;
import org.jetbrains.annotations.NotNull;

@SdkPublic
public final class StringUtils {

    /**
     * Whitespace-only counts as empty. trim strips only characters up to U+0020, so a full-width
     * space U+3000 is not treated as blank.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().isEmpty();
    }

    /**
     * Only null and blank strings count as blank; any non-string value, even an empty collection,
     * gives false.
     */
    public static boolean isBlankString(Object value) {
        if (value == null)
            return true;
        if (value instanceof String) {
            return org.apache.commons.lang3.StringUtils.isBlank((String)value);
        }
        return false;
    }

    /**
     * True if the array is null or empty or if any single element is blank, e.g. ("a", " ") gives
     * true.
     */
    public static boolean isEmptyArrays(String... str) {
        if (str == null || str.length == 0) {
            return true;
        }
        for (String _str : str) {
            if (isEmpty(_str)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Unlike isEmptyArrays, elements are not inspected, so ("", null) gives false.
     */
    public static boolean isEmptyArray(String... str) {
        return str == null || str.length == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss.SSS Z", "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss"};

    /**
     * Returns the parsed date, or null when the input is blank or no pattern matches strictly;
     * parse exceptions are swallowed.
     */
    public static Date isDate(String dateTime) {
        if (org.apache.commons.lang3.StringUtils.isBlank(dateTime)) {
            return null;
        }
        // Every occurrence of Z is rewritten before matching, not only a trailing one.
        dateTime = dateTime.replace("Z", " UTC");
        Date date = null;
        try {
            date = DateUtils.parseDateStrictly(dateTime, DATE_PATTERNS);
        } catch (Exception e) {
        }
        return date;
    }


    public static boolean equals(String str, String str2) {
        return equals(str, str2, false);
    }

    public static boolean equals(ILocaleString str, ILocaleString str2) {
        return equals(str, str2, false);
    }

    /**
     * With ignBlank, values are compared after getBlank, so null, "" and "  " count as equal and "
     * a " equals "a"; without it the comparison is exact and case-sensitive.
     */
    public static boolean equals(String str, String str2, boolean ignBlank) {
        if (null == str) {
            return ignBlank ? (null == str2 || ("".equals(getBlank(str2))))
                    : null == str2;
        } else {
            return ignBlank ? (null == str2 || (getBlank(str)).equals(getBlank(str2)))
                    : str.equals(str2);
        }
    }

    /**
     * Maps null and whitespace-only text to "", and otherwise trims.
     */
    public static String getBlank(String str) {
        if (isEmpty(str)) {
            return "";
        } else {
            return str.trim();
        }
    }

    /**
     * Two nulls or two empty values are equal, one null against a non-null is unequal, and
     * differing sizes are unequal. Otherwise each key of the first value is looked up in the
     * second and compared with the string rules above, stopping at the first mismatch.
     */
    public static boolean equals(ILocaleString str, ILocaleString str2,
                                 boolean ignBlank) {
        if (str == null && str2 == null) {
            return true;
        }
        boolean re = false;
        if (str != null && str2 != null) {
            if (str.isEmpty() && str2.isEmpty()) {
                return true;
            }
            if (str.size() != str2.size()) {
                return false;
            }
            for (String _key : str.keySet()) {
                re = equals(str.get(_key), str2.get(_key), ignBlank);
                if (!re) {
                    break;
                }
            }

        }
        return re;
    }

    public static boolean notEquals(String str, String str2) {
        return !equals(str, str2);
    }

    public static boolean notEquals(String str, String str2, boolean ignBlank) {
        return !equals(str, str2, ignBlank);
    }

    public static boolean notEquals(ILocaleString str, ILocaleString str2) {
        return !equals(str, str2);
    }

    public static boolean notEquals(ILocaleString str, ILocaleString str2, boolean ignBlank) {
        return !equals(str, str2, ignBlank);
    }

    public static boolean equalsIgnoreCase(String str, String str2) {
        return (null == str ? null == str2 : str.equalsIgnoreCase(str2));
    }

    /**
     * These four overloads delegate to the older commons-lang join, which returns null for a null
     * input and writes null elements as empty strings.
     */
    public static String join(final Object[] array, final char separator) {
        return org.apache.commons.lang.StringUtils.join(array, separator);

    }

    public static String join(final Object[] array, final String separator) {
        return org.apache.commons.lang.StringUtils.join(array, separator);
    }

    public static String join(final Collection array, final char separator) {
        return org.apache.commons.lang.StringUtils.join(array, separator);
    }

    public static String join(final Collection array, final String separator) {
        return org.apache.commons.lang.StringUtils.join(array, separator);
    }

    /**
     * Only an ASCII lowercase first letter changes: subtracting 32 maps 'a' (97) to 'A' (65), so
     * "abc" becomes "Abc". Blank input, or input starting with any other character, is returned
     * unchanged.
     */
    public static String firstUpperCase(String str) {
        if (StringUtils.isEmpty(str)) {
            return str;
        }
        char[] cs = str.toCharArray();
        if (cs[0] >= 'a' && cs[0] <= 'z') {
            cs[0] = (char) (cs[0] - 32);
        }
        return String.valueOf(cs);
    }


    /**
     * 鉴别字符串是否是base64编码
     * 1. base64编码方式：[a-z,A-Z,0-9,+,/]
     * 2. 对于任意长度的字符串，其编码后形成的字符个数一定是能被4整除的
     *
     * @param value 待鉴别的字符串
     * @return 是base64编码返回true, 否则返回false
     */
    public static <T> boolean isBase64Encode(String value) {
        if (value == null || value.isEmpty()) {
            return false;
        }
        // Length must be a multiple of 4; "abcd" passes here but is rejected by the letters-only
        // test below.
        if (value.length() % 4 != 0) {
            return false;
        }

        // Values made only of digits, or only of letters, are treated as not encoded even though
        // every such character is in the Base64 alphabet.
        if (value.matches("[0-9]+")) {
            return false;
        }
        if (value.matches("[a-zA-Z]+")) {
            return false;
        }
        char[] chrs = value.toCharArray();
        // Every character must be a letter, digit, '+', '/' or '='; the position of '=' is not
        // checked, so "ab1=" returns true.
        for (char chr : chrs) {
            if ((chr < 'a' || chr > 'z')
                    && (chr < 'A' || chr > 'Z')
                    && (chr < '0' || chr > '9')
                    && chr != '+' && chr != '/' && chr != '=') {
                return false;
            }

        }
        return true;
    }

    /**
     * 判断是否为整数
     *
     * @param str 传入的字符串
     * @return 是整数返回true, 否则返回false
     */
    public static boolean isNumeric(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        // Blank input is false; otherwise only ASCII digits are allowed, so "-5", "1.0" and " 12"
        // all give false.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    public static List<String> asList(String... texts) {

        // Null or no arguments give an immutable empty list, while any other input gives a new
        // mutable list.
        if ((texts == null) || (texts.length == 0)) {
            return Collections.emptyList();
        }

        List<String> list = Lists.newArrayListWithCapacity(texts.length);
        Collections.addAll(list, texts);

        return list;
    }

    public static String[] split(String str, String separatorChars) {
        // Splits on any of the given characters and drops empty tokens, so "a,,b" with "," gives
        // [a, b]; a null input gives null.
        return org.apache.commons.lang3.StringUtils.split(str, separatorChars);
    }

    /**
     * 按序号替换占位符 %1、%2 ...
     *
     * @param str  字符串表达式（带占位符）
     * @param args 参数
     * @return 替换后的字符串
     * <pre>
     *     String value = StringUtils.replace("order.key=%1 and order.name = %2",
     *                 "key1",
     *                 "name1");
     * </pre>
     */
    public static String replace(@NotNull String str, Object... args) {
        // A null args array returns str unchanged.
        if (args == null) {
            return str;
        }
        int in = args.length;
        // Replaced from the highest number down, so "%1" cannot hit the front of "%10".
        for (int i = in; i >= 1; --i) {
            // A null argument is written as the text "null". Inserted text is searched again by
            // lower-numbered placeholders: if the second argument is "%1", the next step replaces
            // that "%1" as well.
            str = str.replace("%" + i, String.valueOf(args[i - 1]));
        }
        return str;
    }

    /**
     * 通过HashMap对字符串进行替换（键按正则表达式匹配）
     *
     * @param str         字符串
     * @param replaceArgs 替换条件
     * @return 替换后的结果，未替换则返回原来的字符串
     * <pre>{@code
     *   HashMap<String, String> map = new HashMap<>();
     *         map.put("key1","FX");
     *         map.put("name1","sssx");
     *         String value = StringUtils.replace("order.key=key1 and order.name = name1",
     *                 map);
     * }</pre>
     */
    public static String replace(@NotNull String str, HashMap<String, String> replaceArgs) {
        // Each key is a regular expression and each value a replacement string in which $ and \
        // are special. HashMap iteration order is unspecified, so when one replacement creates
        // text that another key matches, the result depends on that order.
        if (isEmpty(str) || replaceArgs == null || replaceArgs.isEmpty()) {
            return str;
        }
        for (Map.Entry<String, String> replace : replaceArgs.entrySet()) {
            str = str.replaceAll(replace.getKey(), replace.getValue());
        }
        return str;
    }

    /**
     * 去除字符串两边的空格，如果为null则返回null
     *
     * @param value 原值
     * @return 去除两边空格后的字符串
     */
    public static String toTrimString(Object value) {
        if (value == null) {
            return null;
        } else if (value instanceof String) {
            return ((String) value).trim();
        } else {
            // Non-string values are converted with toString before trimming, e.g. the Integer 5
            // gives "5".
            return value.toString().trim();
        }
    }

    /**
     * 去除字符串两边的空格，如果为null则返回一个空字符串
     *
     * @param value 原值
     * @return 去除两边空格后的字符串，不为null
     */
    public static String toNoEmptyString(Object value) {
        if (value == null) {
            // Unlike toTrimString, null becomes "" so callers always receive a non-null string.
            return "";
        } else if (value instanceof String) {
            return ((String) value).trim();
        } else {
            return value.toString().trim();
        }
    }

    /**
     * 取子字符串，区别于substring，多一个长度校验
     *
     * @param str 初始字符串
     * @param len 子字符串的长度
     * @return 子字符串
     */
    public static String substring(String str, int len) {
        if (str == null) {
            return null;
        }
        // A len beyond the string's length returns the whole string; a negative len makes
        // substring throw StringIndexOutOfBoundsException.
        return str.length() > len ? str.substring(0, len) : str;
    }

    /**
     * 判断原字符串中是否包含指定字符串
     *
     * @param str  原字符串
     * @param text 指定字符串
     * @return 包含返回true, 否则返回false
     */
    public static boolean include(String str, String text) {
        // Null on either side gives false rather than an exception; an empty text counts as
        // contained in any non-null str.
        return (str != null && text != null && str.contains(text));
    }

    /**
     * 移除字符串的中的空格，包含全角、半角
     * @param str   原字符串
     * @return      移除后的新字符串
     */
    public static String removeBlank(String str){
        // Only the ASCII space and the full-width space U+3000 are removed; tabs and line breaks
        // stay.
        return str != null ? str.replaceAll(" ", "").replaceAll("\u3000", "") : str;
    }
}

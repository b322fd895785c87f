/*
 * Holds a lowercase hex digit table and the styleable attribute arrays for banner and native
 * views. It also converts a single hex character to its numeric value, accepting either letter
 * case.
 */
package ui.hex;

import com.traclou.project7.R;

import util.Preconditions;

/**
 * 推广样式工具类
 * 用于处理推广相关的样式和十六进制值
 */
public class PromoteStyleable {
    // 十六进制字符集
    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };
    
    // 横幅样式属性
    public static final int[] BANNER_STYLEABLE = {
            R.attr.banner_bodyColor,
            R.attr.banner_contentColor,
            R.attr.banner_installColor,
            R.attr.banner_installTitle
    };
    
    // 本地样式属性
    public static final int[] NATIVE_STYLEABLE = {
            R.attr.native_bodyColor,
            R.attr.native_contentColor,
            R.attr.native_installColor,
            R.attr.native_installRadius,
            R.attr.native_installTitle
    };

    /**
     * 将十六进制字符转换为对应的数值
     * @param ch 十六进制字符
     * @return 对应的数值
     */
    public static final int hexValue(char ch) {
        if ('0' <= ch && ch <= '9') {
            return ch - '0';
        } else if ('a' <= ch && ch <= 'f') {
            // For example, 'c' gives 2 + 10 = 12. The uppercase branch maps 'C' to the same value,
            // even though HEX_DIGITS holds only lowercase letters.
            return ch - 'a' + 10;
        } else if ('A' <= ch && ch <= 'F') {
            return ch - 'A' + 10;
        } else {
            // Any other character, such as 'g' or a space, throws instead of returning a sentinel
            // value.
            throw new IllegalArgumentException(Preconditions.concat(Character.valueOf(ch), "Unexpected hex digit: "));
        }
    }
}

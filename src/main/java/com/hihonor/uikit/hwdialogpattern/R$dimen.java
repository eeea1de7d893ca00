/*
 * Int constants for the dialog pattern's dimension names, read only as static fields. The private
 * constructor means the class is never instantiated.
 */
package com.hihonor.uikit.hwdialogpattern;

public final class R$dimen {
    private R$dimen() {
    }

    public static final int hwdialogpattern_content_padding_top = 0x7f0702d9;
    public static final int hwdialogpattern_short_display_height = 0x7f0702da;
    public static final int hwdialogpattern_short_space = 0x7f0702db;
    public static final int hwdialogpattern_short_title_vertical_padding = 0x7f0702dc;
    public static final int hwdialogpattern_textspacernobuttons_height = 0x7f0702dd;
    public static final int hwdialogpattern_title_padding_top = 0x7f0702de;
    public static final int hwdialogpattern_title_padding_top_larger = 0x7f0702df;
    public static final int magic_dimens_element_vertical_middle = 0x7f070240;
}

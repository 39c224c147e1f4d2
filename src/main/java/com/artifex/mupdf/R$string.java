/*
 * Holds integer identifiers for string resources as static final fields, which callers read
 * instead of the text itself. Fields with an inline value are compile-time constants, so callers
 * compile a copy of the number into their own code. The other fields are blank finals that get
 * their value once, in the static block, when the class is initialized.
 */
package com.artifex.mupdf;

/**
 * Being final and having only a private constructor, the class cannot be subclassed or
 * instantiated, so its static fields are its only use.
 */
public final class R$string
{
    private R$string()
    {
    }

    /**
     * This has no initializer here, so Java requires the static block below to assign it exactly
     * once before it can be read.
     */
    public static final int text_not_found;

    /**
     * Because this is a constant, changing the number means recompiling every caller, or they keep
     * using the old copy.
     */
    public static final int app_name = 2131820633;

    public static final int view_file;

    public static final int cancel = 2131820649;

    public static final int not_supported;

    public static final int abc_shareactionprovider_share_with = 2131820570;

    public static final int searching_;

    public static final int search = 2131820794;

    public static final int abc_searchview_description_search = 2131820567;

    public static final int abc_search_hint = 2131820564;

    public static final int abc_searchview_description_clear = 2131820565;

    public static final int dismiss;

    public static final int file_not_exist;

    public static final int choose_one_activity_to_open;

    public static final int abc_toolbar_collapse_description = 2131820572;

    public static final int file_not_recognized;

    public static final int no_further_occurrences_found;

    public static final int abc_menu_ctrl_shortcut_label = 2131820555;

    public static final int abc_action_menu_overflow_description = 2131820548;

    public static final int abc_menu_meta_shortcut_label = 2131820559;

    public static final int abc_menu_delete_shortcut_label = 2131820556;

    public static final int abc_capital_off = 2131820552;

    public static final int abc_menu_sym_shortcut_label = 2131820562;

    public static final int abc_activitychooserview_choose_application = 2131820551;

    public static final int abc_action_bar_home_description = 2131820546;

    public static final int abc_searchview_description_query = 2131820566;

    public static final int abc_prepend_shortcut_label = 2131820563;

    public static final int abc_menu_function_shortcut_label = 2131820558;

    public static final int abc_action_bar_up_description = 2131820547;

    public static final int cannot_open_document;

    public static final int abc_action_mode_done = 2131820549;

    public static final int abc_capital_on = 2131820553;

    public static final int status_bar_notification_info_overflow = 2131820806;

    public static final int abc_menu_alt_shortcut_label = 2131820554;

    public static final int abc_menu_space_shortcut_label = 2131820561;

    public static final int abc_searchview_description_submit = 2131820568;

    public static final int search_menu_title = 2131820796;

    public static final int abc_shareactionprovider_share_with_application = 2131820571;

    public static final int cannot_open_document_Reason;

    public static final int abc_activity_chooser_view_see_all = 2131820550;

    public static final int abc_searchview_description_voice = 2131820569;

    public static final int abc_menu_enter_shortcut_label = 2131820557;

    public static final int abc_menu_shift_shortcut_label = 2131820560;

    // Assigned here so these ids are not compile-time constants and are not inlined into callers
    static
    {
        // Each blank final field above must be assigned exactly once in this block; leaving one
        // out or assigning one twice fails to compile. The order of these lines does not matter
        // because none of them reads another field.
        cannot_open_document = 2131820650;
        cannot_open_document_Reason = 2131820651;
        choose_one_activity_to_open = 2131820655;
        dismiss = 2131820662;
        file_not_exist = 2131820721;
        file_not_recognized = 2131820722;
        no_further_occurrences_found = 2131820768;
        not_supported = 2131820771;
        searching_ = 2131820798;
        text_not_found = 2131820808;
        view_file = 2131820911;
    }
}

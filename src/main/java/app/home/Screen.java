/*
 * Pages the control center can show; ControlCenter defaults to Main.
 */
package app.home;

public enum Screen {
    Main,
    Inputs,
    InputSettings,
    Update,
    UpdateOffer,
    Setup,
    Member;

}

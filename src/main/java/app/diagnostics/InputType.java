/*
 * Lists the input source categories: HDMI, DisplayPort, tuner, AV, USB and a catch-all.
 */
package app.diagnostics;

public enum InputType {
    Hdmi,
    DisplayPort,
    Tuner,
    Av,
    Usb,
    Other
}

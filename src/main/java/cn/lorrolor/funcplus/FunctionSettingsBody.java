package cn.lorrolor.funcplus;

/**
 * One extra function of the chat window's "+" panel.
 */
public class FunctionSettingsBody {
}

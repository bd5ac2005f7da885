/*
 * Holds int codes for events about plugging and connection, printing, model size and quantizing,
 * steel output, welding, driver state and UI updates. All members are static final int constants,
 * so javac inlines their values wherever they are used as switch labels or compared with ==. No
 * two constants share a value, so all of them can sit in one switch. Names that share a Chinese
 * note, such as USER_LOGIN and USER_LOGIN_NOTIFY, are still different codes, and a handler must
 * test each one separately.
 */
package com.bravinex.baselib.bean.event;

public class EventFlags {
    public static final int DONGLE_PLUG_CHANGED = 0x00080148;//加密狗插拔广播
    public static final int BLUETOOTH_PLUG_CHANGED = 0x00080149;//蓝牙插拔广播
    /**
     * Literals are hexadecimal, so this value is 7 above 0x00080149, not 1. A new code chosen by
     * counting in decimal must still be checked against every value here.
     */
    public static final int LOTTERY_VIEW_UPDATE = 0x00080150;//通知摇号界面更新
    public static final int MODEL_SIZE_CHANGED = 0x00080151;//模型尺寸改变
    public static final int MODEL_QUANTIZE = 0x00080152;//模型量化
    public static final int WELD_DEVICE_DISCONNECTED = 0x00080153;//焊接设备断开
    public static final int DEVICE_CONNECTED = 0x00080154;//device链接
    public static final int WELD_MODULE_STARTING = 0x00080155;//焊接模块启动开始
    public static final int DRIVER_STARTING = 0x00080156;//驱动启动开始
    /**
     * The three print transfer codes use 0x008011xx, so they do not fall between 0x00080148 and
     * 0x00080162 like the codes above.
     */
    public static final int PRINT_SEND_COMMAND = 0x00801157;//打印发送指令
    public static final int PRINT_RECEIVE = 0x00801158;//打印接收
    public static final int PRINT_DATA_RECEIVE = 0x00801159;//打印接收
    public static final int REMARK_CHANGED = 0x00080160;//修改备注
    public static final int USER_LOGIN = 0x00080161;//用户登录
    public static final int USER_LOGIN_NOTIFY = 0x00080162;//用户登录
    public static final int STEEL_OUT_START = 0x00009003;//出钢开始
    public static final int STEEL_OUT_DONE = 0x00009103;//出钢完成
    public static final int STEEL_OUT_STOP = 0x00009004;//停止出钢
    public static final int WELD_START = 0x00009005;//焊接开始
    public static final int WELD_DONE = 0x00009016;//焊接完成
    public static final int STATE_PRINT_START = 0x00008002;//状态-开始打印
    public static final int STATE_PRINT_DONE = 0x00008003;//状态-打印完成
    public static final int STATE_QUANTIZE_START = 0x00008006;//状态-开始量化
    public static final int STATE_QUANTIZE_DONE = 0x00008007;//状态-量化完成
    public static final int STATE_QUANTIZE_FINISHED = 0x00008009;//状态-量化完成
    public static final int STATE_SHAPE_MOVE_DONE = 0x00008010;//状态-图形移动完成
    public static final int STATE_SHAPE_SCALE_DONE = 0x00008011;//状态-图形放缩完成
    public static final int STATE_RESET_BUTTON = 0x00080015;//状态-重置按钮
    public static final int STATE_WELD_STARTING = 0x00080123;//状态-启动焊接中
    public static final int STATE_WELD_STARTED = 0x00080124;//状态-启动焊接完成
    public static final int STATE_DRIVER_STARTING = 0x00080125;//状态-启动驱动中
    public static final int STATE_DRIVER_STARTED = 0x00080126;//状态-启动驱动完成
    public static final int STATE_WELD_BEGIN = 0x00080127;//状态-开始焊接
    public static final int STATE_WELD_CANCEL = 0x00080129;//状态-取消焊接
    public static final int SERIAL_DISCONNECTED = 0x00080130;//串口状态-断开
    public static final int SERIAL_CONNECTED = 0x00080131;//串口状态-连接
    public static final int DRIVER_DISCONNECTED = 0x00080132;//驱动状态-断开
    public static final int DRIVER_CONNECTED = 0x00080133;//驱动状态-连接
    public static final int WELD_MODULE_DISCONNECTED = 0x00080134;//焊接模块状态-断开
    public static final int WELD_MODULE_CONNECTED = 0x00080135;//焊接模块状态-连接
    public static final int COORDINATE_RESET = 0x00080138;//坐标复位
    public static final int DRIVER_HOME = 0x00080141;//驱动归零
    public static final int WELD_STARTUP_DONE = 0x00080142;//启动焊接完成
    public static final int PRINTER_CONNECTED = 0x00080144;//打印设备连接
    public static final int PRINTER_DISCONNECTED = 0x00080145;//打印设备断开
    public static final int PRINT_PARAMS_RESET = 0x00080147;//打印参数重置 更新界面
}

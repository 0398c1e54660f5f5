package com.zenlerix.frate.use;

/** The toasts under another name (see Toasts). */
public class ToastHelper extends Toasts {
}

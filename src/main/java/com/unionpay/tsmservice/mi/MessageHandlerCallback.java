/*
 * Handler callback that, under a lock on itself, calls one of two static TsmMessageService
 * accessors for message.what 0 or 1 and reports the message handled.
 */
package com.unionpay.tsmservice.mi;

import android.os.Handler;
import android.os.Message;

final class MessageHandlerCallback
implements Handler.Callback
{

MessageHandlerCallback(TsmMessageService service)
{
super();
this.owner = service;
}

@Override
public final synchronized boolean handleMessage(Message message)
{
switch(message.what)
{
case 0:
{
TsmMessageService.access$55200();
return true;
}
case 1:
{
TsmMessageService.access$25400();
return true;
}
}
// Returning false for any other what value lets the Handler go on to its own handleMessage.
return false;
}

final TsmMessageService owner;
}

/*
 * Wraps a log client error and prefixes any given message with a fixed tag. It can also carry a
 * cancel flag, which only the three-argument constructor sets; otherwise the flag stays false.
 */
package com.seltefen.futures.common.alilog;

public class ClientException extends Exception {
    private Boolean canceled=false;

    public ClientException()
    {
    }

    public ClientException(String message)
    {
       super("[ErrorMessage]: " + message);
    }

    public ClientException(Throwable cause)
    {
        super(cause);
    }

    public ClientException(String message, Throwable cause)
    {
        this(message, cause, false);
    }

    public ClientException(String message, Throwable cause, Boolean canceled) {
        super("[ErrorMessage]: " + message, cause);
        this.canceled=canceled;
    }


    /**
     * Puts the cause's message on its own line before this message, e.g. a cause of "timeout"
     * gives "timeout" followed by the tagged message.
     */
    public String getMessage(){
        String str=super.getMessage();
        if(getCause() != null)
        {
            str=getCause().getMessage()+"\n"+str;
        }
        return str;
    }

    public Boolean isCanceledException() {
        return canceled;
    }
}

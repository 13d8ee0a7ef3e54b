package com.easemob.exceptions;

/**
 * Stand-in for the Easemob chat SDK's (com.easemob) checked exception, thrown by the stand-in
 * store when an operation on contacts or the blacklist is refused.
 */
public class EaseMobException extends Exception {

    public EaseMobException() {
        super();
    }

    public EaseMobException(String message) {
        super(message);
    }
}

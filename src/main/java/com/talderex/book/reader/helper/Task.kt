/*
 * Marks runnable work as a Task without adding members to Runnable.
 */
package com.talderex.book.reader.helper

interface Task : Runnable

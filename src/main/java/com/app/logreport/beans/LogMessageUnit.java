/*
 * Carries one unit of log work: either a message with its type, or a file-read request with a
 * seconds value.
 */
package com.app.logreport.beans;

public class LogMessageUnit {

	private String message;

	private String type;

	private int  seconds;

	/**
	 * 需要读取文件
	 */
	private boolean readFile;

	/**
	 * Leaves message and type null; only readFile and seconds are set.
	 */
	public LogMessageUnit(boolean readFile, int seconds) {
		this.readFile = readFile;
		this.seconds = seconds;
	}

	/**
	 * Sets readFile to false explicitly and leaves seconds at zero, so a message unit asks for no
	 * file read until setReadFile changes it.
	 */
	public LogMessageUnit(String message, String type) {
		this.message = message;
		this.type = type;
		this.readFile = false;
	}

	/**
	 * @return message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param message
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @return type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return readFile
	 */
	public boolean isReadFile() {
		return readFile;
	}

	/**
	 * @param readFile
	 */
	public void setReadFile(boolean readFile) {
		this.readFile = readFile;
	}

	/**
	 * @return seconds
	 */
	public int getSeconds() {
		return seconds;
	}

	/**
	 * @param seconds
	 */
	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}

}

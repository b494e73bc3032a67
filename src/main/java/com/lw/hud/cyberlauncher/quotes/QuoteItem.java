/*
 * Holds one quote's id, author and text, filled through setters; only the author and text have
 * getters.
 */
package com.lw.hud.cyberlauncher.quotes;

public class QuoteItem {
    private int id;
    private String author;
    private String quote;

    public String getAuthor() {
        return author;
    }

    public String getQuote() {
        return quote;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }
}

package it.istat.relais.project;

/**
 * One row of a summary: its caption, its number and, for a row whose value is a method's or a
 * model's name, that text.
 **/
public class SummaryData {

  private String summary;
  private double value;
  private String description;

  public SummaryData(String summary, double value, String description) {
    this.summary = summary;
    this.value = value;
    this.description = description;
  }

  public String getSummary() {
    return summary;
  }

  public double getValue() {
    return value;
  }

  public String getDescription() {
    return description;
  }
}

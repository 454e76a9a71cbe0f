/*
 * Converts between spreadsheets and lists of strings: readExcel turns an uploaded workbook's first
 * sheet into rows of display text, and createExcel builds an .xlsx from rows. The two are not
 * inverses, because readExcel drops the first row, so a header row written by createExcel is
 * skipped when read back.
 */
package com.garraro.rest.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.web.multipart.MultipartFile;

public class PoiUtil {

    /**
     * The rows of the first sheet after its header row, each as its cells' text. A file that is
     * no workbook fails with IOException.
     */
    public static ArrayList<ArrayList<String>> readExcel(MultipartFile file) throws IOException {
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        // DataFormatter yields each cell's displayed text, so a numeric cell holding 7 reads "7"
        // and a missing cell reads "".
        DataFormatter formatter = new DataFormatter();
        try (Workbook wb = WorkbookFactory.create(file.getInputStream())) {
            Sheet sheet = wb.getSheetAt(0);
            for (Row row : sheet) {
                // The header is skipped by row number, and rows with no cells are absent from the
                // iteration, so a blank first line shifts the skip onto the next present row.
                if (row.getRowNum() == sheet.getFirstRowNum()) {
                    continue;
                }
                ArrayList<String> cells = new ArrayList<>();
                // getLastCellNum is one past the last cell, so gaps inside a row come out as ""
                // entries and rows may differ in length; a row with no cells gives -1 and thus an
                // empty list.
                for (int i = 0; i < row.getLastCellNum(); i++) {
                    cells.add(formatter.formatCellValue(row.getCell(i)));
                }
                rows.add(cells);
            }
        } catch (RuntimeException e) {
            // Runtime failures while parsing are rethrown as IOException, so callers handle a
            // single exception type.
            throw new IOException(e);
        }
        return rows;
    }

    /**
     * One sheet holding the given rows in order.
     */
    public static XSSFWorkbook createExcel(List<List<String>> rows) {
        // The caller receives the open workbook and is responsible for writing and closing it.
        XSSFWorkbook wb = new XSSFWorkbook();
        Sheet sheet = wb.createSheet();
        for (int r = 0; r < rows.size(); r++) {
            Row row = sheet.createRow(r);
            List<String> cells = rows.get(r);
            for (int c = 0; c < cells.size(); c++) {
                row.createCell(c).setCellValue(cells.get(c));
            }
        }
        return wb;
    }
}
